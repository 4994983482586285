/*
 * Builds the activity's content from the subclass's root wrapper, shows a greeting, and hands file
 * chooser results with request code 5174 to the page's static callback, leaving every other result
 * to Activity.
 */
package com.rennono;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Builds the screen from the subclass's root wrapper, then greets the user.
 */
public abstract class BaseActivity extends Activity
{
    public abstract GestureViewWrapper createRootView();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // createRootView is called once per onCreate, and the wrapper's view becomes the whole
        // content, so the subclass alone decides the root layout.
        this.setContentView(this.createRootView().getView());
        this.showWelcomeToast();
    }

    /**
     * Answers the page's file chooser, started by CustomChromeClient under request code 5174: the
     * chosen file, or null when the choice was cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 5174)
        {
            // Data is null when the chooser is cancelled, so the uri is read only when an Intent
            // came back; a cancel with null data sends null to the page.
            final Uri uri = data == null ? null : data.getData();
            WebPage.uploadMessage.onReceiveValue(resultCode == RESULT_OK && uri != null ? new Uri[] {uri} : null);
            WebPage.uploadMessage = null;
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The base greeting: a short toast of the app's name.
     */
    public void showWelcomeToast()
    {
        Toast.makeText(this, R.string.app_name, Toast.LENGTH_SHORT).show();
    }
}
