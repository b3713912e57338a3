/*
 * Lets the player write a review and post it to Facebook through a restored session. If a ticket
 * was won, the matching ticket image is compressed to PNG and uploaded as a photo. Otherwise a
 * plain feed post with an image URL is sent. The point counters are read in onCreate, before any
 * post can start. When the post completes, the listener adds the share reward to the purchased
 * total and available points, writes all four counters back, shows a toast and leaves the screen.
 */
package com.jaldelio.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.Facebook;
import com.facebook.android.SessionStore;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.utils.ConfigClass;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class FacebookPost extends Activity{
	
	 private static final String APP_ID="YOUR_FACEBOOK_APP_ID"; 
	 private Facebook mFacebook;
	 private ProgressDialog mProgress;
	 private Handler mRunOnUi =new Handler();
	 String message;
	 /**
	  * Loaded once in onCreate; the success handler adds the share reward to the purchased pair
	  * and writes all four values back unchanged otherwise.
	  */
	 int total_Points_purchased,purchased_Available,total_points_Earned,earned_Available;
	 int won_ticket;
	 Bitmap bmp;
	 byte[] byteArray;
	 String whichTicket;
	 int levels;
	  int points;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.post);
		
		try {
			getHintCounterData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		message=getIntent().getStringExtra("message");
		// A missing extra gives -1, which is not 0, so postToFacebook takes the ticket branch for
		// it.
		won_ticket=getIntent().getIntExtra("which_ticket", -1);
		final EditText reviewEdit=(EditText)findViewById(R.id.revieew);
		
		mProgress=new ProgressDialog(this);
		
		mFacebook=new Facebook(APP_ID);
		
		// Restores the saved session into mFacebook before any request is made with it.
		SessionStore.restore(mFacebook, this);
		
		if(!mFacebook.isSessionValid()||SessionStore.getName(this).equals("")) {}

		Button button=(Button)findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String review=reviewEdit.getText().toString();
				
				// An empty review is ignored: no progress dialog and no request.
				if(!review.equals(""))
				{
					postToFacebook(review,won_ticket);
				}				
			}
		});
	}
	 private void postToFacebook(String review,int wonticket) {
		 
		 mProgress.setMessage("Posting ...");
		 mProgress.show();
 				
		 // 0 selects the plain feed post; any other value takes the photo upload path.
		 if(wonticket !=0)
			{
				if(wonticket==ConfigClass.BRONZE_TICKET)
				{
					whichTicket="Bronze";
					bmp=BitmapFactory.decodeResource(getResources(), R.drawable.stub_bronze); 
				}
				else if(wonticket==ConfigClass.SILVER_TICKET)
				{
					whichTicket="Silver";
					bmp=BitmapFactory.decodeResource(getResources(), R.drawable.stub_silver);
				}
				else if(wonticket==ConfigClass.GOLD_TICKET)
				{
					whichTicket="Gold";
					bmp=BitmapFactory.decodeResource(getResources(), R.drawable.stub_gold);
				}
			// PNG is lossless, so the quality value 100 has no effect; if compressing throws,
			// byteArray keeps its previous value.
			try {
				ByteArrayOutputStream stream=new ByteArrayOutputStream();
				bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
				byteArray=stream.toByteArray();
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			
		AsyncFacebookRunner mAsyncFbRunner =new AsyncFacebookRunner(mFacebook);
	    Bundle params=new Bundle();
	    params.putString("message",review);
	    params.putString("name", "I have won a " +whichTicket+ " ticket." + " Play BollywoodGrill & get yours too https://play.google.com/apps/testing/com.jaldelio.bmquiz");
		params.putString("link","https://play.google.com/store/apps/details?id=com.jaldelio.bmquiz");
		params.putString("description", message);
		params.putByteArray("picture", byteArray);
		// Uploads the ticket image bytes with the review and ticket text; the result arrives in
		// WallPostListener.
		mAsyncFbRunner.request("me/photos",params,"POST",new WallPostListener());
			}
			else
			{
				AsyncFacebookRunner mAsyncFbRunner =new AsyncFacebookRunner(mFacebook);
			    Bundle params=new Bundle();
				params.putString("message",review);
				params.putString("name", "Bollywood Grill");
				params.putString("link","https://play.google.com/store/apps/details?id=com.jaldelio.bmquiz");
				params.putString("description", "I am playing BollywoodGrill. Why don't you play it? Its fun.");
				params.putString("picture","http://images.example/BollywoodGrill.png");
				// Here the picture is given as a URL string rather than uploaded bytes.
				mAsyncFbRunner.request("me/feed", params, "POST", new WallPostListener());
			}
		 }

	    /**
	     * AsyncFacebookRunner delivers the completion on its own thread, so the work is posted to
	     * mRunOnUi, a Handler created with the activity on the main thread.
	     */
	    private final class WallPostListener extends BaseRequestListener { 	    	
	        public void onComplete(final String response) { 	 	        	
	        	mRunOnUi.post(new Runnable() { 	        		
	        		@Override public void run() { 	        			
	        			mProgress.cancel();
	        			// Only the purchased pair gains the reward; e.g. purchased 40 total and 10
	        			// available with a reward of R become 40+R and 10+R, while the earned
	        			// values are written back as read.
	        			int pointsOnShare=total_Points_purchased+ConfigClass.POINTS_PER_FB_SHARE;
	        			int pointsAvailable=purchased_Available+ConfigClass.POINTS_PER_FB_SHARE;
	        				        			
	        			updatePointsCounterTable(total_points_Earned, earned_Available, pointsOnShare, pointsAvailable);
	        			Toast.makeText(FacebookPost.this,"Posted to Facebook",Toast.LENGTH_SHORT ).show();	        			
	        			// Leaves the posting screen once the points are saved.
	        			onBackPressed();
	        		}
	        	});
	        }
	    }
	    /**
	     * Same loading rule as elsewhere: first row only, all four fields 0 on an empty list.
	     */
	    private void getHintCounterData()
	    {
	    	List <PointCounter> hint_info= RequestDatabase.getHintInfo(getApplicationContext());
			closeDatabase();
			if(hint_info.size()!=0)
			{
				total_points_Earned= hint_info.get(0).points_earned_total;
				earned_Available=hint_info.get(0).earned_available;
				total_Points_purchased=hint_info.get(0).points_purchased_total;
				purchased_Available=hint_info.get(0).purchased_available;
				
			}
			else
			{
				total_points_Earned=0;
				earned_Available=0;
				total_Points_purchased=0;
				purchased_Available=0;
			}
	    }
	    private void updatePointsCounterTable(int points_earned_total,int earned_available, int points_purchased_total, int point_purchased)
		{								
    		// Writes the four counters under id 1 in a single call.
    		RequestDatabase.insertHintInfo(getApplicationContext(), 1,points_earned_total, earned_available, points_purchased_total, point_purchased);
			closeDatabase();
		}
	    protected void onDestroy() {		
	    	super.onDestroy();
	    	closeDatabase();
	    }
	    @Override
		protected void onStop() {
			closeDatabase();
			super.onStop();
		}
	    private void closeDatabase() {		
			RequestDatabase.closeDatabase(getApplicationContext());
		}	    
}
