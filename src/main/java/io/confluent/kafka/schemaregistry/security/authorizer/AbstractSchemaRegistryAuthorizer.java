/*
 * Sets the contract for authorizers: configure once with the config and the registry, then answer
 * checks for one user, either global or on a subject, or for a whole batch of requests, and call
 * shutdown at the end.
 */
package io.confluent.kafka.schemaregistry.security.authorizer;

import io.confluent.kafka.schemaregistry.rest.SchemaRegistryConfig;
import io.confluent.kafka.schemaregistry.storage.SchemaRegistry;

import java.security.Principal;
import java.util.List;

public abstract class AbstractSchemaRegistryAuthorizer {
    /**
     * The default does nothing and never throws, so a subclass that needs no setup can leave it
     * alone.
     */
    public void configure(SchemaRegistryConfig config, SchemaRegistry schemaRegistry) throws AuthorizerException {}

    public abstract boolean authorizeGlobalOperation(String user, SchemaRegistryResourceOperation schemaRegistryResourceOperation, AuthorizeRequest originalAuthorizeRequest);

    public abstract boolean authorizeSubjectOperation(String user, String subject, SchemaRegistryResourceOperation schemaRegistryResourceOperation, AuthorizeRequest originalAuthorizeRequest);

    public abstract List<Boolean> bulkAuthorize(Principal principal, List<AuthorizeRequest> authorizeRequests);

    public abstract void shutdown();
}
