/*
 * An Intent subclass that adds only two constructors: an empty one and a copying one.
 */
package com.rennono;

import android.content.Intent;

public final class AppIntent extends Intent
{
    public AppIntent()
    {
        super();
    }

    public AppIntent(final Intent intent)
    {
        super(intent);
    }
}
