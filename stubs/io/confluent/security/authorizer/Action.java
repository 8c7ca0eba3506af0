// Stand-in for the RBAC service's action: an operation on a resource in a scope.
package io.confluent.security.authorizer;

public class Action {
    private final String description;

    public Action(Scope scope, String resource, String operation) {
        // Only this text is kept, where the real Action holds a typed scope, resource and
        // operation.
        description = operation + " " + resource + " in " + scope;
    }

    @Override
    public String toString() {
        return description;
    }
}
