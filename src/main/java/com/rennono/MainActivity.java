package com.rennono;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class MainActivity extends BaseActivity
{
    private WebPage webPage;

    /**
     * Calls the base greeting first, then shows this screen's own toast.
     */
    @Override
    public final void showWelcomeToast()
    {
        super.showWelcomeToast();
        Toast.makeText(this, "你好，星河乐园！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final GestureViewWrapper createRootView()
    {
        // The root fills the parent's width, and setHeight always makes the height match the
        // parent.
        AbsoluteRootLayout rootLayout = new AbsoluteRootLayout(this);
        rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setHeight();

        this.webPage = new WebPage(this);
        WebPage page = this.webPage;
        // The page is attached only as a GestureViewWrapper: its view goes into the root's
        // absolute layout, and the wrapper goes into the root's children list.
        if (page instanceof GestureViewWrapper)
        {
            GestureViewWrapper child = (GestureViewWrapper) page;
            rootLayout.getAbsoluteLayout().addView(child.getView());
            child.view.bringToFront();
            // Switch the visibility away and back, ending in the original state
            if (child.view.getVisibility() == View.VISIBLE)
            {
                child.view.setVisibility(View.INVISIBLE);
                child.view.setVisibility(View.VISIBLE);
            }
            else
            {
                child.view.setVisibility(View.VISIBLE);
                child.view.setVisibility(View.INVISIBLE);
            }
            // Read back after addView, so these are the params the view now holds inside the
            // layout.
            child.layoutParams = child.view.getLayoutParams();
            rootLayout.children.add(child);
        }
        this.webPage.getWebView().setId(1);
        this.webPage.getWebView().loadUrl("https://s.webgame.example/aw5LzO");
        // This runs after the view is attached, so it changes those params in place.
        this.webPage.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.webPage.setHeight();
        return rootLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
