/*
 * Operations an authorizer checks; name() makes each one an RBAC operation string.
 */
package io.confluent.kafka.schemaregistry.security.authorizer;

public enum SchemaRegistryResourceOperation {
    GLOBAL_READ, GLOBAL_WRITE, SUBJECT_READ, SUBJECT_WRITE
}
