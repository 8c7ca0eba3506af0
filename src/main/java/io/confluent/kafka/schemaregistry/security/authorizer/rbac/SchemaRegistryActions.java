/*
 * action() picks the branch from the subject alone: null goes to globalAction on the Cluster
 * resource, and anything else goes to subjectAction on a resource built from Subject: and the
 * subject. Both use the constant's name as the operation and the one shared scope.
 */
package io.confluent.kafka.schemaregistry.security.authorizer.rbac;

import io.confluent.kafka.schemaregistry.security.authorizer.AuthorizeRequest;
import io.confluent.kafka.schemaregistry.security.authorizer.SchemaRegistryResourceOperation;
import io.confluent.security.authorizer.Action;
import io.confluent.security.authorizer.Scope;

/**
 * Turns Schema Registry operations into RBAC actions in one scope.
 */
public class SchemaRegistryActions {
    /**
     * Set once and reused, so every action this object builds falls in the same scope.
     */
    private final Scope scope;

    public SchemaRegistryActions(Scope scope) {
        this.scope = scope;
    }

    public Action globalAction(SchemaRegistryResourceOperation operation) {
        return new Action(scope, "Cluster", operation.name());
    }

    public Action subjectAction(SchemaRegistryResourceOperation operation, String subject) {
        // For SUBJECT_WRITE on orders the resource is Subject:orders, so every subject needs its
        // own grant.
        return new Action(scope, "Subject:" + subject, operation.name());
    }

    public Action action(AuthorizeRequest request) {
        // The operation does not affect the branch, so a request with a subject is always checked
        // as a subject action.
        return request.getSubject() == null
                ? globalAction(request.getOperation())
                : subjectAction(request.getOperation(), request.getSubject());
    }
}
