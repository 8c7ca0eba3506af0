// Stand-in for the RBAC service's answer to one action.
package io.confluent.security.authorizer;

public enum AuthorizeResult {
    ALLOWED, DENIED
}
