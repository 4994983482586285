/*
 * A wrapper for ViewGroup views. getView and getViewGroup cast the view stored by
 * GestureViewWrapper, so createView must build a ViewGroup. children is a plain list that callers
 * fill with wrappers.
 */
package com.rennono;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewGroupWrapper extends GestureViewWrapper {

    public List children = new ArrayList();

    public ViewGroupWrapper(Context context){

        super(context);
    }

    @Override
    public View getView() {
        return this.getViewGroup();
    }

    public ViewGroup getViewGroup() {
        return (ViewGroup)super.getView();
    }
}
