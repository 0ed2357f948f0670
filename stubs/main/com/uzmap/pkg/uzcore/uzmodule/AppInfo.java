/*
 * Stand-in for the host app engine's application description (com.uzmap.pkg.uzcore, no registry
 * serves it). The delegates only pass it on.
 */
package com.uzmap.pkg.uzcore.uzmodule;

public class AppInfo {
}
