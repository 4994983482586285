package com.rennono;

import android.app.Application;

/**
 * The application class that MyApplication extends; it adds nothing to Application.
 */
public class BaseApplication extends Application
{
}
