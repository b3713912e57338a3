/*
 * Shows one trivia question of a level (an image, an answer field, three paid hints and a paid
 * resolve that reveals the answer) and scores the player's typed answer. Point balances are read
 * from the points row through RequestDatabase into fields. They are spent or credited in memory,
 * then written back, and each database call is followed by closeDatabase. Question data comes from
 * the launching Intent on a fresh start, or from a Bundle when the system restores the screen or
 * when resetViews re-runs onCreate to move to a neighbouring question. Buying points runs through
 * IabHelper: setup, inventory query, purchase and consumption, where consumption credits the
 * purchased points. On back, the answered flag and both available balances go back to the caller.
 */
package com.jaldelio.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billing.util.IabHelper;
import com.android.billing.util.IabResult;
import com.android.billing.util.Inventory;
import com.android.billing.util.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaldelio.bmquiz.R;
import com.jaldelio.calculate.CheckAnswer;
import com.jaldelio.calculate.RequestDatabase;
import com.jaldelio.database.classes.PointCounter;
import com.jaldelio.database.classes.Trivia;
import com.jaldelio.utils.ConfigClass;
import com.jaldelio.utils.CustomKeyboard;
import com.jaldelio.utils.UserPreference;

import java.util.List;

public class PlayGameActivity extends Activity
{
  /**
   * Holds the application context, reassigned on every onCreate. It is used for toasts, for
   * inflating dialog layouts and for all RequestDatabase and CheckAnswer calls.
   */
  static Context context;
  ImageView         ticket;
  ImageView         hint_button_1;
  ImageView         hint_button_2;
  ImageView         hint_button_3;
  ImageView         movieImage;
  EditText          userAnswer;
  ImageView         resolve;
  TextView          showHints;
  TextView          pointsBought;
  /**
   * levelId and gameId select the level, position is the index of this question in gameContent,
   * and questionId is the key used when the question row is written.
   */
  int               levelId;
  int               questionId;
  int               gameId;
  int               position;
  /**
   * Mirror of the points row loaded by getHintCounterData. The totals only grow, while the two
   * available balances are what hints and resolves spend.
   */
  int               total_points_Earned;
  int               earned_Available;
  int               total_Points_purchased;
  int               purchased_Available;
  /**
   * 1 means the question is answered or revealed. Every hint, resolve and submit path checks it
   * first, and onBackPressed returns it to the caller.
   */
  int               isResolved;
  /**
   * Hint flags as loaded from the question data, where 1 means the hint was already bought. They
   * decide in checkForHintsUsage which listener each hint button gets.
   */
  int               isHint1;
  int               isHint2;
  int               isHint3;
  /**
   * Hint flags written to the question table by updateUserGameTable. They are zeroed at the start
   * of checkForHintsUsage and set to 1 when a hint is owned or bought.
   */
  int               hint_1_used;
  int               hint_2_used;
  int               hint_3_used;
  /**
   * Ticket level from the points row. 0 means no ticket; otherwise it is compared with the
   * ConfigClass ticket constants to choose the stub image.
   */
  int               own_ticket;
  int               count       = 0;
  Configuration     config;
  CustomKeyboard    mCustomKeyboard;
  /**
   * The level's questions, filled only by getLevelContent. It stays null after a restore from a
   * Bundle until a prev or next button reloads it.
   */
  List<Trivia>      gameContent;
  /**
   * Kept in a field so onBackPressed and onDestroy can dismiss the answer dialog and avoid leaking
   * its window.
   */
  Dialog            messageDialog;
  /**
   * Null until setIABHelper runs. Every billing callback and onActivityResult returns early when
   * it is null.
   */
  IabHelper         mHelper;
  String            movieName;
  String            hint1;
  String            hint2;
  String            hint3;
  static final int  RC_REQUEST  = 10001235;                                // request code for the purchase flow
  static final String TAG                = "Trivia";
  /**
   * The single product id, used both to find an owned purchase in the inventory and to start the
   * purchase flow.
   */
  static final String SKU_POINTS         = "points_for_hints";
  private AdView             adView;
  private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.answer_quiz_layout);
    context = getApplicationContext();
    // On a new instance adView is null. resetViews calls onCreate again on the same instance, so
    // the banner from the earlier pass is destroyed before a new one replaces it.
    if (adView != null)
    {
      adView.destroy();
    }
    adView = new AdView(this);
    adView.setAdSize(AdSize.SMART_BANNER);
    adView.setAdUnitId(AD_UNIT_ID);
    // The created instance is not kept. Later code only calls static UserPreference methods.
    new UserPreference(context);
    config = getResources().getConfiguration();
    mCustomKeyboard = new CustomKeyboard(this, R.id.keyboardview, R.xml.custom_keyboard);
    // screenLayout packs several values, so the size bits are masked out first. Small and normal
    // screens hide the custom keyboard, and larger screens attach it to the answer field.
    if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL
        || (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
    {
      mCustomKeyboard.hideCustomKeyboard();
    }
    else
    {
      mCustomKeyboard.registerEditText(R.id.answer_text);
    }
    ImageView navigateBack = (ImageView) findViewById(R.id.navigate_back);
    TextView levelText = (TextView) findViewById(R.id.level_text);
    pointsBought = (TextView) findViewById(R.id.pur_chase_points);
    showHints = (TextView) findViewById(R.id.hint_counter);
    ticket = (ImageView) findViewById(R.id.ticket_image);
    movieImage = (ImageView) findViewById(R.id.movie_image);
    hint_button_1 = (ImageView) findViewById(R.id.hint_button_1);
    hint_button_2 = (ImageView) findViewById(R.id.hint_button_2);
    hint_button_3 = (ImageView) findViewById(R.id.hint_button_3);
    userAnswer = (EditText) findViewById(R.id.answer_text);
    Button submit = (Button) findViewById(R.id.submit_answer);
    resolve = (ImageView) findViewById(R.id.Resolve);
    LinearLayout layout = (LinearLayout) findViewById(R.id.ad_layout);
    // setContentView above produced a fresh layout, so this ad_layout holds only the new banner
    // even when onCreate is re-run.
    layout.addView(adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    userAnswer.setOnKeyListener(new View.OnKeyListener()
    {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event)
      {
        // Only the key-down of Enter submits, so one press does not submit twice on down and up.
        // Returning true consumes the key so the field gets no newline.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
          switch (keyCode)
          {
            case KeyEvent.KEYCODE_ENTER:
              submitUserAnswer(userAnswer.getText().toString());
              return true;
            default:
              break;
          }
        }
        return false;
      }
    });
    navigateBack.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        onBackPressed();
      }
    });
    // Used both for a system restore and for resetViews. The Bundle built by resetViews has no
    // levelId or game_id, so getInt falls back to the current field values and the level stays the
    // same.
    if (savedInstanceState != null)
    {
      levelId = savedInstanceState.getInt("levelId", levelId);
      gameId = savedInstanceState.getInt("game_id", gameId);
      position = savedInstanceState.getInt("position");
      questionId = savedInstanceState.getInt("question_id");
      isResolved = savedInstanceState.getInt("is_answered");
      // The image travels as a parcelable Bitmap and is scaled to 250 by 200 without filtering,
      // the same size as in the Intent branch.
      Bitmap image = (Bitmap) savedInstanceState.get("image");
      movieName = savedInstanceState.getString("movieName");
      hint1 = savedInstanceState.getString("hint1");
      hint2 = savedInstanceState.getString("hint2");
      hint3 = savedInstanceState.getString("hint3");
      isHint1 = savedInstanceState.getInt("is_used_hint_one");
      isHint2 = savedInstanceState.getInt("is_used_hint_two");
      isHint3 = savedInstanceState.getInt("is_used_hint_three");
      Bitmap bitmap = Bitmap.createScaledBitmap(image, 250, 200, false);
      movieImage.setImageBitmap(bitmap);
      levelText.setText("Level " + levelId);
      // mHelper survives resetViews on the same instance, so billing setup runs only once per
      // activity instance.
      if (mHelper == null)
      {
        setIABHelper();
      }
    }
    else
    {
      // Distinct negative defaults mark which extra was absent. position must be a valid index,
      // because gameContent.get uses it two lines below.
      levelId = getIntent().getIntExtra("levelId", -1);
      gameId = getIntent().getIntExtra("game_id", -2);
      position = getIntent().getIntExtra("position", -8);
      // The level list is loaded only to get this question's image. Every other question value
      // comes from the Intent extras.
      getLevelContent();
      Trivia t = gameContent.get(position);
      Bitmap image = t.getImage(context);
      Bitmap bitmap = Bitmap.createScaledBitmap(image, 250, 200, false);
      questionId = getIntent().getIntExtra("question_id", -3);
      isResolved = getIntent().getIntExtra("is_answered", -4);
      movieName = getIntent().getStringExtra("movieName");
      hint1 = getIntent().getExtras().getString("hint1");
      hint2 = getIntent().getStringExtra("hint2");
      hint3 = getIntent().getStringExtra("hint3");
      isHint1 = getIntent().getIntExtra("is_used_hint_one", -5);
      isHint2 = getIntent().getIntExtra("is_used_hint_two", -6);
      isHint3 = getIntent().getIntExtra("is_used_hint_three", -7);
      levelText.setText("Level " + levelId);
      movieImage.setImageBitmap(bitmap);
      // A billing setup failure is only printed, so the question screen still works without
      // purchases.
      try
      {
        setIABHelper();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // The balances must be loaded before the resolve and hint listeners below read
    // earned_Available and purchased_Available.
    try
    {
      getHintCounterData();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // For an already solved question, the answer is shown, the hint buttons are disabled and no
    // resolve listener is attached.
    if (isResolved == 1)
    {
      userAnswer.setText(movieName);
      hint_button_1.setClickable(false);
      hint_button_2.setClickable(false);
      hint_button_3.setClickable(false);
      resolve.setImageDrawable(getResources().getDrawable(R.drawable.resolved));
    }
    else
    {
      resolve.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // Rechecked at tap time because a correct submit can set isResolved after this listener
          // was attached.
          if (isResolved == 1)
          {
            hint_button_1.setClickable(false);
            hint_button_2.setClickable(false);
            hint_button_3.setClickable(false);
            resolve.setImageDrawable(getResources().getDrawable(R.drawable.resolved));
          }
          else if (earned_Available >= ConfigClass.POINTS_PER_RESOLVE)
          {
            hint_button_1.setClickable(false);
            hint_button_2.setClickable(false);
            hint_button_3.setClickable(false);
            isResolved = 1;
            earned_Available = earned_Available - ConfigClass.POINTS_PER_RESOLVE;
            resolve.setImageDrawable(getResources().getDrawable(R.drawable.resolved));
            // Order matters: the question row is written with isResolved 1 before the level data
            // is posted. The points row is saved and then re-read to refresh the labels, and
            // isLevelCleared counts answered questions, so it must come after the write.
            updateUserGameTable();
            RequestDatabase.postLevelData(getApplicationContext(), gameId, levelId, 0, 0);
            closeDatabase();
            updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
            getHintCounterData();
            isLevelCleared(gameId, levelId);
            userAnswer.setText(movieName);
          }
          else if (earned_Available < ConfigClass.POINTS_PER_RESOLVE && purchased_Available < ConfigClass.POINTS_PER_RESOLVE && earned_Available + purchased_Available < ConfigClass.POINTS_PER_RESOLVE)
          {
            Toast.makeText(context, "You do not have enough points to resolve answer", Toast.LENGTH_SHORT).show();
            showDialog();
          }
          else if (earned_Available < ConfigClass.POINTS_PER_RESOLVE && earned_Available + purchased_Available >= ConfigClass.POINTS_PER_RESOLVE)
          {
            // The part of the cost that earned points cannot cover, taken from purchased points
            // below.
            int earned_remained = ConfigClass.POINTS_PER_RESOLVE - earned_Available;
            hint_button_1.setClickable(false);
            hint_button_2.setClickable(false);
            hint_button_3.setClickable(false);
            isResolved = 1;
            earned_Available = 0;
            purchased_Available = purchased_Available - earned_remained;
            resolve.setImageDrawable(getResources().getDrawable(R.drawable.resolved));
            updateUserGameTable();
            RequestDatabase.postLevelData(getApplicationContext(), gameId, levelId, 0, 0);
            closeDatabase();
            updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
            getHintCounterData();
            isLevelCleared(gameId, levelId);
            userAnswer.setText(movieName);
          }
        }
      });
    }
    // Sets up the three hint buttons from the isHint flags once the balances are known.
    checkForHintsUsage();
    submit.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {
        submitUserAnswer(userAnswer.getText().toString());
      }
    });
  }

  /**
   * The answer must pass CheckAnswer.compareAnswer and then the letter match in checkAnswer, which
   * also opens the success dialog. A correct answer adds POINTS_PER_ANSWER to both earned
   * counters, may award a ticket and is persisted. Any failure opens the Try again dialog.
   */
  public void submitUserAnswer(String answer)
  {
    if (isResolved == 1)
    {
      hint_button_1.setClickable(false);
      hint_button_2.setClickable(false);
      hint_button_3.setClickable(false);
      resolve.setImageDrawable(getResources().getDrawable(R.drawable.resolved));
    }
    else if (CheckAnswer.compareAnswer(context, movieName, answer) == true)
    {
      if (checkAnswer(movieName, answer) == true)
      {
        isResolved = 1;
        hint_button_1.setClickable(false);
        hint_button_2.setClickable(false);
        hint_button_3.setClickable(false);
        resolve.setImageDrawable(getResources().getDrawable(R.drawable.resolved));
        earned_Available = earned_Available + ConfigClass.POINTS_PER_ANSWER;
        total_points_Earned = total_points_Earned + ConfigClass.POINTS_PER_ANSWER;
        // Ticket tiers are chosen by lifetime earned points, so spending points never moves a
        // player down a tier. Each tier's dialog is shown only while its UserPreference flag is
        // false, and showTicket uses the same bounds to pick the ticket.
        if (total_points_Earned >= ConfigClass.POINTS_FOR_BRONZE_TICKET && total_points_Earned < ConfigClass.POINTS_FOR_SILVER_TICKET && total_points_Earned < ConfigClass.POINTS_FOR_GOLD_TICKET)
        {
          if (UserPreference.isShownBronze() == false)
          {
            showTicket(total_points_Earned);
          }
        }
        else if (total_points_Earned > ConfigClass.POINTS_FOR_BRONZE_TICKET && total_points_Earned >= ConfigClass.POINTS_FOR_SILVER_TICKET && total_points_Earned < ConfigClass.POINTS_FOR_GOLD_TICKET)
        {
          if (UserPreference.isShownSilver() == false)
          {
            showTicket(total_points_Earned);
          }
        }
        else if (total_points_Earned >= ConfigClass.POINTS_FOR_GOLD_TICKET)
        {
          if (UserPreference.isShownGold() == false)
          {
            showTicket(total_points_Earned);
          }
        }
        showHints.setText("Points earned  = " + earned_Available);
        // Same write order as resolve: question row, level data, points row, then the level-clear
        // count that depends on the first write.
        updateUserGameTable();
        RequestDatabase.postLevelData(getApplicationContext(), gameId, levelId, 0, 0);
        closeDatabase();
        updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
        isLevelCleared(gameId, levelId);
      }
      else
      {
        showErrorDialog();
      }
    }
    else
    {
      showErrorDialog();
    }
  }

  /**
   * Parameters are the correct answer and then the typed text. Both are lowercased and split on
   * single spaces. An exact match scores 100 and opens the success dialog. Otherwise
   * CheckAnswer.checkWordsIdentity must accept the word arrays, and the letter count below is
   * turned into a percentage. At least 80 counts as correct; anything else returns false.
   */
  private boolean checkAnswer(String answer, String userAnswer)
  {
    boolean result = true;
    int counter = 0;
    answer = answer.toLowerCase();
    userAnswer = userAnswer.toLowerCase();
    String[] ans = answer.split(" ");
    String[] uans = userAnswer.split(" ");
    if (answer.equals(userAnswer) == true)
    {
      int percentMatch = 100;
      callMessageDialog(percentMatch);
    }
    else
    {
      if (CheckAnswer.checkWordsIdentity(context, ans, uans) == true)
      {
        // counts letters of longer answer words that occur in the matching user word
        for (int j = 0; j < ans.length; j++)
        {
          if (ans[j].length() > 3)
          {
            for (int k = 0; k < ans[j].length(); k++)
            {
              int value = uans[j].indexOf(ans[j].charAt(k));
              if (value >= 0)
              {
                counter++;
              }
            }
          }
        }
        // The 80 threshold equals the lowest band in callMessageDialog, so every accepted answer
        // gets one of its messages.
        int percentMatch = CheckAnswer.getpercentValue(context, ans, counter);
        if (percentMatch >= 80)
        {
          callMessageDialog(percentMatch);
        }
        else
        {
          Toast.makeText(context, "please try again", Toast.LENGTH_SHORT).show();
          result = false;
        }
      }
      else
      {
        result = false;
      }
    }
    return result;
  }

  /**
   * Shows one hint in an untitled dialog anchored to the top with a 70 pixel offset. Dimming is
   * cleared so the question stays visible behind it.
   */
  private void callHintDialog(String hint)
  {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View textEntryView = LayoutInflater.from(context).inflate(R.layout.hint_dialog, null);
    dialog.setContentView(textEntryView);
    TextView hint_text = (TextView) textEntryView.findViewById(R.id.hint_to_answer);
    hint_text.setText(hint);
    ImageView closeDialog = (ImageView) textEntryView.findViewById(R.id.close_dialog);
    closeDialog.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {
        dialog.dismiss();
      }
    });
    Window window = dialog.getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();
    wlp.gravity = Gravity.TOP;
    wlp.y = 70;
    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(wlp);
    dialog.show();
  }

  /**
   * Success dialog. Its text depends on the match band: 80 to 84 gives Congratulations, 85 to 90
   * gives Classy, and anything else, including 100 for an exact match, gives Excellent. Close
   * leaves the screen, while prev and next move to the neighbouring question in place.
   */
  @SuppressLint("NewApi")
  private void callMessageDialog(int percentMatch)
  {
    messageDialog = new Dialog(this);
    messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View textEntryView = LayoutInflater.from(context).inflate(R.layout.message_dialog, null);
    messageDialog.setContentView(textEntryView);
    Button closeDialog = (Button) textEntryView.findViewById(R.id.close_dialog);
    TextView message_text = (TextView) textEntryView.findViewById(R.id.hint_to_answer);
    ImageView prevQuestion = (ImageView) textEntryView.findViewById(R.id.prev_question);
    ImageView nextQuestion = (ImageView) textEntryView.findViewById(R.id.next_question);
    if (percentMatch >= 80 && percentMatch < 85)
    {
      message_text.setText("Congratulations!");
    }
    else if (percentMatch >= 85 && percentMatch <= 90)
    {
      message_text.setText("Classy!");
    }
    else
    {
      message_text.setText("Excellent!");
    }
    closeDialog.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {
        messageDialog.dismiss();
        onBackPressed();
      }
    });
    prevQuestion.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {
        // The list is reloaded here because gameContent is null after a Bundle restore, and the
        // reload also picks up answers saved since the list was last read.
        getLevelContent();
        int pos = position - 1;
        // position 0 gives -1, meaning this is the first question of the level.
        if (pos == -1)
        {
          Toast.makeText(context, "Start of the level reached", Toast.LENGTH_SHORT).show();
        }
        else
        {
          resetViews(pos);
        }
      }
    });
    nextQuestion.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        getLevelContent();
        int pos = position + 1;
        // The next index is checked against the list size, so the last question stops here instead
        // of failing in resetViews.
        if (pos >= gameContent.size())
        {
          Toast.makeText(context, "End of the level reached", Toast.LENGTH_SHORT).show();
        }
        else
        {
          resetViews(pos);
        }
      }
    });
    messageDialog.setCancelable(true);
    Window window = messageDialog.getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();
    wlp.gravity = Gravity.BOTTOM;
    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(wlp);
    messageDialog.show();
  }

  @Override
  public void onBackPressed()
  {
    // The answer dialog is dismissed first so it does not outlive the finishing activity.
    if (messageDialog != null)
    {
      messageDialog.dismiss();
      messageDialog = null;
    }
    // Result code 3 carries the answered flag and both available balances, so the calling screen
    // can update without re-reading the database.
    Intent intent = new Intent();
    intent.putExtra("is_answered", isResolved);
    intent.putExtra("earned_available", earned_Available);
    intent.putExtra("purchased_available", purchased_Available);
    setResult(3, intent);
    super.onBackPressed();
    // Runs after super.onBackPressed so the fade replaces the default exit animation.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  protected void showNextQuestion()
  {
    Toast.makeText(context, "show next question", Toast.LENGTH_SHORT).show();
  }

  /**
   * gets the question for current level in context
   */
  private void getLevelContent()
  {
    // The database is closed straight after the read, as after every RequestDatabase call here.
    gameContent = RequestDatabase.getLevelContent(getApplicationContext(), levelId, gameId);
    closeDatabase();
  }

  /**
   * Moves to another question without a new activity. It fills a Bundle with the keys onCreate
   * reads on restore and calls onCreate on this instance, which rebuilds the layout and all
   * listeners. levelId and gameId are left out, so they keep their current values. From position 3
   * the next button passes 4.
   */
  protected void resetViews(int position)
  {
    Bundle bundle = new Bundle();
    Trivia t = gameContent.get(position);
    Bitmap image = t.getImage(context);
    bundle.putInt("position", position);
    bundle.putString("movieName", t.answer);
    bundle.putInt("question_id", t.question_id);
    bundle.putInt("is_answered", t.is_answered);
    bundle.putString("hint1", t.hint_one);
    bundle.putString("hint2", t.hint_two);
    bundle.putString("hint3", t.hint_three);
    bundle.putInt("is_used_hint_one", t.is_used_hint_one);
    bundle.putInt("is_used_hint_two", t.is_used_hint_two);
    bundle.putInt("is_used_hint_three", t.is_used_hint_three);
    bundle.putParcelable("image", image);
    onCreate(bundle);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    outState.putInt("levelId", levelId);
    outState.putInt("game_id", gameId);
    outState.putInt("position", position);
    outState.putString("movieName", movieName);
    outState.putInt("question_id", questionId);
    outState.putInt("is_answered", isResolved);
    outState.putString("hint1", hint1);
    outState.putString("hint2", hint2);
    outState.putString("hint3", hint3);
    outState.putInt("is_used_hint_one", isHint1);
    outState.putInt("is_used_hint_two", isHint2);
    outState.putInt("is_used_hint_three", isHint3);
    // The cast holds because the image is always set with setImageBitmap in onCreate, which yields
    // a BitmapDrawable.
    outState.putParcelable("image", ((BitmapDrawable) movieImage.getDrawable()).getBitmap());
  }

  private void updateUserGameTable()
  {// updating question table
    // Writes all three hint_n_used flags and isResolved for this question, so a purchase of one
    // hint keeps the earlier hint flags recorded.
    RequestDatabase.posthintData(getApplicationContext(), questionId, gameId, levelId, hint_1_used, hint_2_used, hint_3_used, isResolved, 0);
    closeDatabase();
  }

  private void updatePointsCounterTable(int pointsEarned, int earnedAvailable, int pointsPurchased, int purchasedAvailable)
  {
    // The points row is written with the fixed id 1, matching the single row read back by
    // getHintCounterData.
    RequestDatabase.insertHintInfo(getApplicationContext(), 1, pointsEarned, earnedAvailable, pointsPurchased, purchasedAvailable);
    closeDatabase();
  }

  /**
   * Only the first row of the result is used. With no rows the labels show 0 and the balance
   * fields keep their current values, which are 0 on a new instance.
   */
  private void getHintCounterData()
  {
    List<PointCounter> points = RequestDatabase.getHintInfo(getApplicationContext());
    closeDatabase();
    if (points.size() == 0)
    {
      showHints.setText("Points earned = 0");
      pointsBought.setText("Points bought = 0");
    }
    else
    {
      total_points_Earned = points.get(0).points_earned_total;
      earned_Available = points.get(0).earned_available;
      total_Points_purchased = points.get(0).points_purchased_total;
      purchased_Available = points.get(0).purchased_available;
      own_ticket = points.get(0).own_ticket;
      showHints.setText("Points earned = " + earned_Available);
      pointsBought.setText("Points bought = " + purchased_Available);
      // With own_ticket 0 the ticket view keeps its layout visibility; any other value makes it
      // visible, and the matching stub image is chosen.
      if (own_ticket != 0)
      {
        ticket.setVisibility(View.VISIBLE);
        if (own_ticket == ConfigClass.BRONZE_TICKET)
        {
          ticket.setImageDrawable(getResources().getDrawable(R.drawable.stub_bronze));
        }
        else if (own_ticket == ConfigClass.SILVER_TICKET)
        {
          ticket.setImageDrawable(getResources().getDrawable(R.drawable.stub_silver));
        }
        else if (own_ticket == ConfigClass.GOLD_TICKET)
        {
          ticket.setImageDrawable(getResources().getDrawable(R.drawable.stub_gold));
        }
      }
    }
  }

  // Listener that's called when we finish querying the items we own
  IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
                                                                 {
                                                                   @Override
                                                                   public void onQueryInventoryFinished(IabResult result, Inventory inventory)
                                                                   {
                                                                     Log.d(TAG, "Query inventory finished.");
                                                                     // The helper may be gone when the async query
                                                                     // returns, so nothing more is done.
                                                                     if (mHelper == null)
                                                                     {
                                                                       return;
                                                                     }
                                                                     if (result.isFailure())
                                                                     {
                                                                       complain("Failed to query inventory: " + result);
                                                                       return;
                                                                     }
                                                                     Log.d(TAG, "Query inventory was successful.");
                                                                     // owned points are consumed right away
                                                                     Purchase pointsPurchase = inventory.getPurchase(SKU_POINTS);
                                                                     // A points purchase that is still owned is consumed
                                                                     // here, so its points are credited by
                                                                     // mConsumeFinishedListener and the product can be
                                                                     // bought again.
                                                                     if (pointsPurchase != null && verifyDeveloperPayload(pointsPurchase))
                                                                     {
                                                                       Log.d(TAG, "We have points. Consuming it.");
                                                                       mHelper.consumeAsync(inventory.getPurchase(SKU_POINTS), mConsumeFinishedListener);
                                                                       return;
                                                                     }
                                                                     Log.d(TAG, "Initial inventory query finished; enabling main UI.");
                                                                   }
                                                                 };
  // Callback for when a purchase is finished
  IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
                                                                    {
                                                                      @Override
                                                                      public void onIabPurchaseFinished(IabResult result, Purchase purchase)
                                                                      {
                                                                        Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
                                                                        // if we were disposed of in the meantime, quit.
                                                                        if (mHelper == null)
                                                                        {
                                                                          return;
                                                                        }
                                                                        if (result.isFailure())
                                                                        {
                                                                          // Failures are only logged through complain; the
                                                                          // player sees no message.
                                                                          complain("Error purchasing: " + result);
                                                                          return;
                                                                        }
                                                                        if (!verifyDeveloperPayload(purchase))
                                                                        {
                                                                          complain("Error purchasing. Authenticity verification failed.");
                                                                          return;
                                                                        }
                                                                        Log.d(TAG, "Purchase successful.");
                                                                        if (purchase.getSku().equals(SKU_POINTS))
                                                                        {
                                                                          // points are consumed so they can be bought again
                                                                          Log.d(TAG, "Purchase is Points. Starting points consumption.");
                                                                          mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                                                                        }
                                                                      }
                                                                    };
  // Called when consumption is complete
  IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
                                                               {
                                                                 @Override
                                                                 public void onConsumeFinished(Purchase purchase, IabResult result)
                                                                 {
                                                                   Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
                                                                   // if we were disposed of in the meantime, quit.
                                                                   if (mHelper == null)
                                                                   {
                                                                     return;
                                                                   }
                                                                   if (result.isSuccess())
                                                                   {
                                                                     // successfully consumed, so the bought points are added
                                                                     Log.d(TAG, "Consumption successful. Provisioning.");
                                                                     // Both the purchased total and the available
                                                                     // purchased balance grow by
                                                                     // POINTS_FOR_SINGLE_PURCHASE, and the row is saved
                                                                     // at once.
                                                                     total_Points_purchased = total_Points_purchased + ConfigClass.POINTS_FOR_SINGLE_PURCHASE;
                                                                     purchased_Available = purchased_Available + ConfigClass.POINTS_FOR_SINGLE_PURCHASE;
                                                                     updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
                                                                   }
                                                                   else
                                                                   {
                                                                     complain("Error while consuming: " + result);
                                                                   }
                                                                   // Runs after success or failure, so the label
                                                                   // reflects the current in-memory purchased balance
                                                                   // either way.
                                                                   pointsBought.setText("Points bought= " + purchased_Available);
                                                                   Log.d(TAG, "End consumption flow.");
                                                                 }
                                                               };
  /** The developer payload is not checked; every purchase is accepted. */
  boolean verifyDeveloperPayload(Purchase p)
  {
    p.getDeveloperPayload();
    return true;
  }

  @Override
  protected void onStop()
  {
    // The database is closed whenever the screen is no longer visible, in addition to the closes
    // after each query.
    closeDatabase();
    super.onStop();
  }

  void complain(String message)
  {
    // Errors are logged only and never shown to the player.
    Log.e(TAG, "**** Trivia Error: " + message);
  }

  void alert(String message)
  {
    // Builds a message dialog with one OK button that just closes it.
    AlertDialog.Builder bld = new AlertDialog.Builder(this);
    bld.setMessage(message);
    bld.setNeutralButton("OK", null);
    Log.d(TAG, "Showing alert dialog: " + message);
    bld.create().show();
  }

  /**
   * Purchase prompt that reuses the delete_data layout with its text replaced. Purchase starts
   * makePurchase, and Cancel only closes the dialog.
   */
  private void showDialog()
  {
    LayoutInflater factory = LayoutInflater.from(this);
    final View dialogView = factory.inflate(R.layout.delete_data, null);
    TextView dialog_text = (TextView) dialogView.findViewById(R.id.dialog_text);
    dialog_text.setText("You will be directed to purchase window");
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setView(dialogView).setPositiveButton("Purchase", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int whichButton)
      {
        makePurchase();
      }
    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int whichButton)
      {}
    });
    dialog.show();
  }

  private void makePurchase()
  {
    // An empty payload is passed, and verifyDeveloperPayload does not compare it.
    String payload = "";
    try
    {
      // RC_REQUEST is the code that mHelper.handleActivityResult matches in onActivityResult to
      // finish the flow.
      mHelper.launchPurchaseFlow(this, SKU_POINTS, RC_REQUEST, mPurchaseFinishedListener, payload);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(context, "Sorry there is an error proceding purchase.Please try again", Toast.LENGTH_SHORT).show();
    }
  }

  void checkForHintsUsage()
  {
    // Zeroed first because resetViews re-runs this on the same instance, and earlier values would
    // otherwise leak into the next question.
    hint_1_used = hint_2_used = hint_3_used = 0;
    // A hint bought earlier is shown as used, and its listener only reopens the text without any
    // charge.
    if (isHint1 == 1)
    {
      hint_1_used = 1;
      hint_button_1.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
      hint_button_1.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          callHintDialog(hint1);
        }
      });
    }
    else
    {
      hint_button_1.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          // Set to 1 by a purchase in this listener, so later taps reopen the hint for free.
          if (hint_1_used == 1)
          {
            hint_button_1.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            callHintDialog(hint1);
          }
          else if (isResolved == 1)
          {
            hint_button_1.setClickable(false);
            hint_button_2.setClickable(false);
            hint_button_3.setClickable(false);
          }
          else if (earned_Available >= ConfigClass.POINTS_PER_HINT_USAGE)
          {
            hint_1_used = 1;
            isHint1 = 1;
            earned_Available = earned_Available - ConfigClass.POINTS_PER_HINT_USAGE;
            hint_button_1.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            updateUserGameTable();
            updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
            // Re-reading the points row refreshes both labels from what was just saved.
            getHintCounterData();
            callHintDialog(hint1);
          }
          else if (earned_Available < ConfigClass.POINTS_PER_HINT_USAGE && purchased_Available < ConfigClass.POINTS_PER_HINT_USAGE && earned_Available + purchased_Available < ConfigClass.POINTS_PER_HINT_USAGE)
          {
            Toast.makeText(context, "You do not have enough points to get hint", Toast.LENGTH_SHORT).show();
            showDialog();
          }
          else if (earned_Available < ConfigClass.POINTS_PER_HINT_USAGE && earned_Available + purchased_Available >= ConfigClass.POINTS_PER_HINT_USAGE)
          {
            hint_1_used = 1;
            isHint1 = 1;
            // With 2 earned, 7 purchased and a cost of 5, earned_remained is 3, earned becomes 0
            // and purchased becomes 4.
            int earned_remained = ConfigClass.POINTS_PER_HINT_USAGE - earned_Available;
            earned_Available = 0;
            purchased_Available = purchased_Available - earned_remained;
            hint_button_1.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            updateUserGameTable();
            updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
            getHintCounterData();
            callHintDialog(hint1);
          }
        }
      });
    }
    // Hint two follows exactly the rules of hint one, with its own flags and text.
    if (isHint2 == 1)
    {
      hint_2_used = 1;
      hint_button_2.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
      hint_button_2.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          callHintDialog(hint2);
        }
      });
    }
    else
    {
      hint_button_2.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          if (hint_2_used == 1)
          {
            hint_button_2.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            callHintDialog(hint2);
          }
          else if (isResolved == 1)
          {
            hint_button_1.setClickable(false);
            hint_button_2.setClickable(false);
            hint_button_3.setClickable(false);
          }
          else if (earned_Available >= ConfigClass.POINTS_PER_HINT_USAGE)
          {
            hint_2_used = 1;
            isHint2 = 1;
            earned_Available = earned_Available - ConfigClass.POINTS_PER_HINT_USAGE;
            hint_button_2.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            updateUserGameTable();
            updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
            getHintCounterData();
            callHintDialog(hint2);
          }
          else if (earned_Available < ConfigClass.POINTS_PER_HINT_USAGE && purchased_Available < ConfigClass.POINTS_PER_HINT_USAGE && earned_Available + purchased_Available < ConfigClass.POINTS_PER_HINT_USAGE)
          {
            Toast.makeText(context, "You do not have enough points to get hint", Toast.LENGTH_SHORT).show();
            showDialog();
          }
          else if (earned_Available < ConfigClass.POINTS_PER_HINT_USAGE && earned_Available + purchased_Available >= ConfigClass.POINTS_PER_HINT_USAGE)
          {
            hint_2_used = 1;
            isHint2 = 1;
            int earned_remained = ConfigClass.POINTS_PER_HINT_USAGE - earned_Available;
            earned_Available = 0;
            purchased_Available = purchased_Available - earned_remained;
            hint_button_2.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            updateUserGameTable();
            updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
            getHintCounterData();
            callHintDialog(hint2);
          }
        }
      });
    }
    // Hint three follows exactly the rules of hint one, with its own flags and text.
    if (isHint3 == 1)
    {
      hint_3_used = 1;
      hint_button_3.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
      hint_button_3.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          callHintDialog(hint3);
        }
      });
    }
    else
    {
      hint_button_3.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          if (hint_3_used == 1)
          {
            hint_button_3.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            callHintDialog(hint3);
          }
          else if (isResolved == 1)
          {
            hint_button_1.setClickable(false);
            hint_button_2.setClickable(false);
            hint_button_3.setClickable(false);
          }
          else if (earned_Available >= ConfigClass.POINTS_PER_HINT_USAGE)
          {
            hint_3_used = 1;
            isHint3 = 1;
            earned_Available = earned_Available - ConfigClass.POINTS_PER_HINT_USAGE;
            hint_button_3.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            updateUserGameTable();
            updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
            getHintCounterData();
            callHintDialog(hint3);
          }
          else if (earned_Available < ConfigClass.POINTS_PER_HINT_USAGE && purchased_Available < ConfigClass.POINTS_PER_HINT_USAGE && earned_Available + purchased_Available < ConfigClass.POINTS_PER_HINT_USAGE)
          {
            Toast.makeText(context, "You do not have enough points to get hint", Toast.LENGTH_SHORT).show();
            showDialog();
          }
          else if (earned_Available < ConfigClass.POINTS_PER_HINT_USAGE && earned_Available + purchased_Available >= ConfigClass.POINTS_PER_HINT_USAGE)
          {
            hint_3_used = 1;
            isHint3 = 1;
            int earned_remained = ConfigClass.POINTS_PER_HINT_USAGE - earned_Available;
            earned_Available = 0;
            purchased_Available = purchased_Available - earned_remained;
            hint_button_3.setImageDrawable(getResources().getDrawable(R.drawable.used_hint));
            updateUserGameTable();
            updatePointsCounterTable(total_points_Earned, earned_Available, total_Points_purchased, purchased_Available);
            getHintCounterData();
            callHintDialog(hint3);
          }
        }
      });
    }
  }

  /**
   * Creates the billing helper and starts its async setup. A successful setup queries the
   * inventory, and any owned points found there are consumed and credited.
   */
  void setIABHelper()
  {
    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    Log.d(TAG, "Creating IAB helper.");
    mHelper = new IabHelper(this, base64EncodedPublicKey);
    // enable debug logging
    mHelper.enableDebugLogging(true);
    Log.d(TAG, "Starting setup.");
    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
    {
      @Override
      public void onIabSetupFinished(IabResult result)
      {
        Log.d(TAG, "Setup finished.");
        // A setup failure is only logged, and mHelper stays assigned, so makePurchase can still be
        // tried and reaches its catch.
        if (!result.isSuccess())
        {
          complain("Problem setting up in-app billing: " + result);
          return;
        }
        // Have we been disposed of in the meantime? If so, quit.
        if (mHelper == null)
        {
          return;
        }
        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d(TAG, "Setup successful. Querying inventory.");
        mHelper.queryInventoryAsync(mGotInventoryListener);
      }
    });
  }

  @Override
  public void onDestroy()
  {
    // The answer dialog and the database are released before the banner is destroyed and the
    // activity finishes.
    if (messageDialog != null)
    {
      messageDialog.dismiss();
      messageDialog = null;
    }
    closeDatabase();
    if (adView != null)
    {
      adView.destroy();
    }
    super.onDestroy();
  }

  /**
   * Passes the activity result to the billing helper.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
    // Without a helper the result is dropped and not passed to super.
    if (mHelper == null)
    {
      return;
    }
    // Pass on the activity result to the helper for handling.
    if (!mHelper.handleActivityResult(requestCode, resultCode, data))
    {
      super.onActivityResult(requestCode, resultCode, data);
    }
    else
    {
      Log.d(TAG, "onActivityResult handled by IABUtil.");
    }
  }

  /**
   * Counts answered questions in the level against a fixed 12. For example, 6 answered gives 50
   * and meets the threshold, while 5 gives 41. UserPreference remembers the last unlocked level,
   * so the dialog is shown only when no level is saved or the saved one differs. The method always
   * returns true.
   */
  private boolean isLevelCleared(int game_id, int level_id)
  {
    int count = RequestDatabase.getAnsweredQuestions(getApplicationContext(), game_id, level_id);
    closeDatabase();
    int percent = (count * 100) / 12;
    if (percent >= 50)
    {
      boolean hasVisited = UserPreference.hasVisitedBefore();
      int savedLevelId = UserPreference.getLevelId();
      if (hasVisited == false)
      {
        showLevelDialog(getResources().getString(R.string.unlocked_level));
        UserPreference.saveLevel(true, levelId);
      }
      else if (savedLevelId != levelId)
      {
        UserPreference.saveLevel(true, levelId);
        showLevelDialog(getResources().getString(R.string.unlocked_level));
      }
    }
    return true;
  }

  /**
   * Not cancelable, so the player must use the close button, which also leaves the question
   * screen.
   */
  private void showLevelDialog(String message)
  {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View textEntryView = LayoutInflater.from(context).inflate(R.layout.level_dialog, null);
    dialog.setContentView(textEntryView);
    TextView message_text = (TextView) textEntryView.findViewById(R.id.hint_to_answer);
    message_text.setText(message);
    ImageView closeDialog = (ImageView) textEntryView.findViewById(R.id.close_dialog);
    closeDialog.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {
        dialog.dismiss();
        onBackPressed();
      }
    });
    dialog.setCancelable(false);
    dialog.show();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (adView != null)
    {
      // The banner follows the activity lifecycle: it resumes here and pauses in onPause before
      // super.
      adView.resume();
    }
  }

  @Override
  public void onPause()
  {
    if (adView != null)
    {
      adView.pause();
    }
    super.onPause();
  }

  /**
   * Reuses the level_dialog layout with fixed text. Unlike showLevelDialog, closing it keeps the
   * player on the question.
   */
  private void showErrorDialog()
  {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View textEntryView = LayoutInflater.from(context).inflate(R.layout.level_dialog, null);
    dialog.setContentView(textEntryView);
    TextView message_text = (TextView) textEntryView.findViewById(R.id.hint_to_answer);
    message_text.setText("Try again!");
    ImageView closeDialog = (ImageView) textEntryView.findViewById(R.id.close_dialog);
    closeDialog.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View arg0)
      {
        dialog.dismiss();
      }
    });
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Uses the same tier bounds as submitUserAnswer to pick the message and stub image, and records
   * ownership of that tier in UserPreference.
   */
  private void showTicket(int earned_points)
  {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View textEntryView = LayoutInflater.from(context).inflate(R.layout.ticket_dialog, null);
    dialog.setContentView(textEntryView);
    TextView message_text = (TextView) textEntryView.findViewById(R.id.hint_to_answer);
    // This local ImageView belongs to the dialog and hides the ticket field inside this method.
    ImageView ticket = (ImageView) textEntryView.findViewById(R.id.show_ticket);
    if (earned_points >= ConfigClass.POINTS_FOR_BRONZE_TICKET && earned_points < ConfigClass.POINTS_FOR_SILVER_TICKET && earned_points < ConfigClass.POINTS_FOR_GOLD_TICKET)
    {
      message_text.setText(getResources().getString(R.string.bronze_ticket));
      ticket.setImageDrawable(getResources().getDrawable(R.drawable.stub_bronze));
      UserPreference.OwnBronzeTicket(true, ConfigClass.BRONZE_TICKET);
    }
    else if (earned_points > ConfigClass.POINTS_FOR_BRONZE_TICKET && earned_points >= ConfigClass.POINTS_FOR_SILVER_TICKET && earned_points < ConfigClass.POINTS_FOR_GOLD_TICKET)
    {
      message_text.setText(getResources().getString(R.string.silver_ticket));
      ticket.setImageDrawable(getResources().getDrawable(R.drawable.stub_silver));
      UserPreference.OwnSilverTicket(true, ConfigClass.SILVER_TICKET);
    }
    else if (earned_points >= ConfigClass.POINTS_FOR_GOLD_TICKET)
    {
      message_text.setText(getResources().getString(R.string.gold_ticket));
      ticket.setImageDrawable(getResources().getDrawable(R.drawable.stub_gold));
      UserPreference.OwnGoldTicket(true, ConfigClass.GOLD_TICKET);
    }
    dialog.setCancelable(true);
    dialog.show();
  }

  private void closeDatabase()
  {
    // Uses the application context, matching the context given to every RequestDatabase call in
    // this activity.
    RequestDatabase.closeDatabase(getApplicationContext());
  }
}
