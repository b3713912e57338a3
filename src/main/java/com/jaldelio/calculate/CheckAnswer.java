package com.jaldelio.calculate;

import android.content.Context;
import android.widget.Toast;

public class CheckAnswer {

	/**
	 * True only if word counts match and the first word's length is within about 20%; letters are
	 * never compared.
	 */
	public static boolean compareAnswer(Context context, String Answer,
			String UserAnswer) {

		boolean status = false;
		/*Converting to lower case*/
		String lowerCaseAns = Answer.toLowerCase();
		String lowerCaseUserAns = UserAnswer.toLowerCase();
		
		/*Spliting the strings by words*/
		String[] ans = lowerCaseAns.split(" ");
		String[] uans = lowerCaseUserAns.split(" ");
		
		/*Check for the Length of the words*/
		if (ans.length != uans.length) {
			Toast.makeText(context, "Number of words doesnt match",
					Toast.LENGTH_SHORT).show();
		} else {
			/*Only the first word is checked*/
			int i = 0;
			if (i < ans.length) {
				/*Length difference between individual words*/
				int diff = ans[i].length() - uans[i].length();
				float percentage;
				
				/*Calculates the percentage of term syntax*/
				percentage = 100 - Math.abs(diff) * 100 / ans[i].length();
				int percent = Math.round(percentage);
				int n = percent + 5;
				// Rounds to the nearest ten, halves up: a 10-letter answer with 8-letter input
				// gives 80 and passes.
				percent = n - (n % 10);
				/*We have 80% margin for correctness of the term syntax*/
				if (percent >= 80 && percent <= 100) {
					status = true;
				} else {
					Toast.makeText(context, "String is too short",
							Toast.LENGTH_SHORT).show();
				}

			}
		}
		return status;
	}
	
	/**
	 * Needs uans to have at least as many words as ans, with no empty words.
	 */
	public static boolean checkWordsIdentity(Context context,String[] ans,String[] uans){
		boolean status=false;
		char firstLetter;
		char firstInputLetter;
		/*Compares the first letter of each word*/
		for(int i=0;i<ans.length;i++){
		firstLetter=ans[i].charAt(0);
		firstInputLetter=uans[i].charAt(0);
		if(firstLetter!=firstInputLetter){
			Toast.makeText(context, "No match found ", Toast.LENGTH_SHORT).show();
			return status;
		}
	  
		}
		status=true;
		return status;
		
	}
	
	public static int getpercentValue(Context context,String[] movieName,int score){
		int percentValue=0;
		/*calculates the score for the user on various factors*/
		for(int i=0;i<movieName.length;i++){
			// Only the last word over 3 letters decides; none gives 0. Score 4 on an 8-letter word
			// gives 50.
			if(movieName[i].length()>3){
				percentValue=(score*100)/movieName[i].length();
			}
		}
		
		return percentValue;
	}


}
