/*
 * Names of the private preference files, and the keys read from them, for the signed-in user's
 * name, age range, gender and Google account email.
 */
package com.jalrira.quiz;

public class AppConstants {
	public static final String PREFNAME_USERNAME = "uname";
	public static final String PREFNAME_USERNAME_KEY = "unamekey";
	
	public static final String PREFNAME_AGERANGE = "uage";
	public static final String PREFNAME_AGERANGE_KEY = "uagekey";
	
	public static final String PREFNAME_GENDER = "ugender";
	public static final String PREFNAME_GENDER_KEY = "ugenderkey";

	//Google
	public static final String PREFNAME_GMAIL = "ugmail";
	public static final String PREFNAME_GMAIL_KEY = "ugmailkey";


}
