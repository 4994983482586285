/*
 * An Application class that adds nothing to BaseApplication.
 */
package com.rennono;

public class MyApplication extends BaseApplication {
}
