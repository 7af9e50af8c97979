/*
 * Empty abstract base that binds subclasses to the InboxViewCallbacks interface.
 */
package app.inbox;

import app.inbox.listener.InboxViewCallbacks;

public abstract class InboxModel implements InboxViewCallbacks {
}
