package com.rennono;

import android.app.Activity;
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
        this.setContentView(this.createRootView().getView());
        this.showWelcomeToast();
    }

    /**
     * The base greeting: a short toast of the app's name.
     */
    public void showWelcomeToast()
    {
        Toast.makeText(this, R.string.app_name, Toast.LENGTH_SHORT).show();
    }
}
