/*
 * Declares an application delegate that adds nothing to ApplicationDelegate.
 */
package me.chen.celiang

import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate

class AppDelegate1 : ApplicationDelegate()
