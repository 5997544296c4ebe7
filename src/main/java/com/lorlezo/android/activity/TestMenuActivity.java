package com.lorlezo.android.activity;

/**
 * Base of TestMenuActivity_, which sets no layout and binds nothing: the screen is empty.
 */
public class TestMenuActivity extends PodinnActivity {

}
