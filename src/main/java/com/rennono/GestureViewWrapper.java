/*
 * The base wrapper builds its Android view through the overridable createView, tags that view with
 * the wrapper and, for Button views, attaches click, long-click, touch and focus listeners. The
 * touch listener feeds this wrapper's gestureDetector. setWidth and setHeight share one
 * layoutParams object, create it on first use and push it to the view on every call. createView
 * must return a non-null view, because the constructor calls setTag on the view right after.
 */
package com.rennono;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public class GestureViewWrapper extends ViewWrapper
{

    /**
     * Set only from createView in the constructor; public, so MainActivity reads it directly.
     */
    public View view;
    /**
     * Shared by setWidth and setHeight; it stays null until the first call or until a caller
     * assigns the view's current params.
     */
    public ViewGroup.LayoutParams layoutParams;
    private Context context2;
    /**
     * Package-private so that TouchListener can pass touch events to it.
     */
    GestureDetector gestureDetector;

    @Override
    public View getView(){

        return this.view;
    }

    public GestureViewWrapper(Context context)
    {

        super(context);
        new GradientDrawable();
        this.context2 = context;
        // A virtual call made before subclass constructors run, so overrides may use only state
        // set by ViewWrapper, such as context.
        final View createView = this.createView();
        if (createView != null)
        {
            this.view = createView;
        }

        this.view.setTag(this);
        new StateListDrawable();
        this.context2.getResources().getAssets();
        this.context2.getSystemService(Context.WINDOW_SERVICE);
        this.gestureDetector = new GestureDetector(new GestureListener());
        // Only Button views get these listeners; other views keep their defaults.
        if (this.view instanceof Button)
        {
            this.view.setOnClickListener(new ClickListener());
            this.view.setOnLongClickListener(new LongClickListener());
            this.view.setOnTouchListener(new TouchListener(this));
            this.view.setOnFocusChangeListener(new FocusListener());
        }
    }
    /**
     * Returns null here, so a subclass must override it for construction to succeed.
     */
    public View createView(){

        return null;
    }

    /**
     * MATCH_PARENT and WRAP_CONTENT are kept as they are, and other values count as dp.
     * New params start with a wrap-content height.
     */
    @Override
    public final void setWidth(int width)
    {
        if (width == ViewGroup.LayoutParams.MATCH_PARENT)
        {
            if (this.layoutParams == null)
            {
                this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            else
            {
                this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        else
        {
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT)
            {
                if (this.layoutParams == null)
                {
                    this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                else
                {
                    this.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            else
            {
                if (this.layoutParams == null)
                {
                    this.layoutParams = new ViewGroup.LayoutParams(this.dpToPx(width), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                else
                {
                    // Params from an AbsoluteLayout take the width as given, with no dp
                    // conversion: 100 stays 100 pixels there, but becomes 200 elsewhere at density
                    // 2.0.
                    if (this.layoutParams instanceof AbsoluteLayout.LayoutParams)
                    {
                        this.layoutParams.width = width;
                    }
                    else
                    {
                        this.layoutParams.width = this.dpToPx(width);
                    }
                }
            }
        }
        // Setting the params again makes the view request a new layout even when the same object
        // was changed in place.
        this.view.setLayoutParams(this.layoutParams);

    }
    /**
     * Always sets the height to MATCH_PARENT; new params start with a wrap-content width.
     */
    @Override
    public final void setHeight()
    {
        if (this.layoutParams == null)
        {
            this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        else
        {
            this.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        this.view.setLayoutParams(this.layoutParams);

    }
}
