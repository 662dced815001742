/*
 * String constants shared by the utils classes: three store keys that MyUtils.exitDialog switches
 * on, a store app's package name, and other fixed name and tag strings.
 */
package com.jalrevia.utils;

public class Keys {
    /**
     * These three values are the cases MyUtils.exitDialog matches; any other marketKey leaves its
     * comment button with nothing to open.
     */
    public static final String MYKET = "myket";
    public static final String CAFEBAZAAR = "cafebazaar";
    public static final String IRANAPPS = "iranapps";
    public static final  String PAKAGEMYKET = "ir.mservices.market";
   public static final String VAS_Prefs = "saveData" ;
    public static final String VAS_TAG_loginUser =  "loginUser";
    public static final String VAS_TAG_unLoginUser =  "unLoginUser";
    public static final String VAS_TAG_activeUser = "activeUser" ;
    public static final String VAS_TAG_inActiveUser = "inActiveUser" ;
    public static final String isSubcribe = "isSubcribe" ;
}
