/*
 * Immutable pair of an operation and an optional subject, used in bulk checks; a null subject
 * makes SchemaRegistryActions treat it as a global request.
 */
package io.confluent.kafka.schemaregistry.security.authorizer;

public class AuthorizeRequest {
    private final SchemaRegistryResourceOperation operation;
    private final String subject;

    public AuthorizeRequest(SchemaRegistryResourceOperation operation, String subject) {
        this.operation = operation;
        this.subject = subject;
    }

    public SchemaRegistryResourceOperation getOperation() {
        return operation;
    }

    public String getSubject() {
        return subject;
    }
}
