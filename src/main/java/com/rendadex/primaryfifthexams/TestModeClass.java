/*
 * Holds the static flag read as the Unity Ads test mode setting.
 */
package com.rendadex.primaryfifthexams;

public class TestModeClass {

    public static boolean TrueFalse;

}
