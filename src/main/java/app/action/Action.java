/*
 * Base for actions that read an input stream and report to a host.
 */
package app.action;

import java.io.InputStream;

import util.markers.ActionHost;

public abstract class Action {

    public ActionHost host;
    public InputStream input;

    public abstract void execute() throws RuntimeException;
}
