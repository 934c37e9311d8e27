package app.identity;

/**
 * The session slot AnonymousId keeps (AnonymousId.sessionTracker). No session is tracked in this
 * app, so the slot stays null and nothing calls into it.
 */
public final class SessionTracker {
}
