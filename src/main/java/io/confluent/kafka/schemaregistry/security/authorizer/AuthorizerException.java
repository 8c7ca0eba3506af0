/*
 * Checked exception that configure may throw; it adds no fields of its own.
 */
package io.confluent.kafka.schemaregistry.security.authorizer;

public class AuthorizerException extends Exception {}
