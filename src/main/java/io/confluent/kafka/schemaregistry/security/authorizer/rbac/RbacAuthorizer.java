/*
 * Decides Schema Registry authorization by turning each requested operation into an RBAC Action
 * and asking a RestAuthorizer whether a "User" principal may perform it. Either configure or the
 * package-private constructor must set restAuthorizer and schemaRegistryActions before any check
 * runs, since every check goes through both. Single global or subject checks wrap one action in a
 * list and take the same path as bulk checks. In that path each result becomes true only when it
 * is ALLOWED. shutdown closes the REST client and drops the reference.
 */
package io.confluent.kafka.schemaregistry.security.authorizer.rbac;

import io.confluent.kafka.schemaregistry.rest.SchemaRegistryConfig;
import io.confluent.kafka.schemaregistry.security.SchemaRegistrySecurityResourceExtension;
import io.confluent.kafka.schemaregistry.security.authorizer.AbstractSchemaRegistryAuthorizer;
import io.confluent.kafka.schemaregistry.security.authorizer.AuthorizeRequest;
import io.confluent.kafka.schemaregistry.security.authorizer.AuthorizerException;
import io.confluent.kafka.schemaregistry.security.authorizer.SchemaRegistryResourceOperation;
import io.confluent.kafka.schemaregistry.storage.SchemaRegistry;
import io.confluent.security.auth.client.RestAuthorizer;
import io.confluent.security.authorizer.Action;
import io.confluent.security.authorizer.AuthorizeResult;
import io.confluent.security.authorizer.Scope;

import java.io.IOException;
import java.security.Principal;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.kafka.common.security.auth.KafkaPrincipal;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RbacAuthorizer extends AbstractSchemaRegistryAuthorizer {
    private static final Logger log = LoggerFactory.getLogger(RbacAuthorizer.class);

    private RestAuthorizer restAuthorizer;
    private SchemaRegistryActions schemaRegistryActions;

    public RbacAuthorizer() {}

    /**
     * Takes ready-made collaborators and passes a null config to the base class, so no
     * RestAuthorizer is built from configuration here.
     */
    RbacAuthorizer(SchemaRegistry schemaRegistry, RestAuthorizer restAuthorizer, SchemaRegistryActions schemaRegistryActions) throws AuthorizerException {
        super.configure(null, schemaRegistry);
        this.restAuthorizer = restAuthorizer;
        this.schemaRegistryActions = schemaRegistryActions;
    }

    @Override
    public void configure(SchemaRegistryConfig config, SchemaRegistry kafkaSchemaRegistry) throws AuthorizerException {
        super.configure(config, kafkaSchemaRegistry);

        restAuthorizer = new RestAuthorizer();
        // The RestAuthorizer is set up from the raw config originals, so config must not be null
        // on this path.
        restAuthorizer.configure(config.originals());

        // The scope comes from the running registry and is fixed into every Action that
        // schemaRegistryActions creates afterwards.
        Scope scope = SchemaRegistrySecurityResourceExtension.determineScope(kafkaSchemaRegistry);
        schemaRegistryActions = new SchemaRegistryActions(scope);
        log.info("Initialized RBAC authorizer on cluster with scope of '{}'", scope);
    }

    @Override
    public boolean authorizeGlobalOperation(String user, SchemaRegistryResourceOperation schemaRegistryResourceOperation, AuthorizeRequest originalAuthorizeRequest) {
        // Global actions carry no subject, and originalAuthorizeRequest is not used.
        return authorizeRequest(user, schemaRegistryActions.globalAction(schemaRegistryResourceOperation));
    }

    @Override
    public boolean authorizeSubjectOperation(String user, String subject, SchemaRegistryResourceOperation schemaRegistryResourceOperation, AuthorizeRequest originalAuthorizeRequest) {
       return authorizeRequest(user, schemaRegistryActions.subjectAction(schemaRegistryResourceOperation, subject));
    }

    @Override
    public List<Boolean> bulkAuthorize(Principal principal, List<AuthorizeRequest> authorizeRequests) {
        // Builds one Action per request, in the same order as authorizeRequests.
        List<Action> actions = authorizeRequests.stream()
                .map(schemaRegistryActions::action)
                .collect(Collectors.toList());

        return authorizeActions(principal.getName(), actions);
    }

    @Override
    public void shutdown() {
        if (restAuthorizer != null) {
            try {
                restAuthorizer.close();
            } catch (IOException e) {
                log.error("Error while closing REST authorizer", e);
            } finally {
                // Clearing the field in finally means a repeated shutdown skips close, even if the
                // first close threw.
                restAuthorizer = null;
            }
        }
    }

    protected boolean authorizeRequest(String user, Action action) {
        // With one action, the result is that action's own Boolean.
        return authorizeActions(user, Collections.singletonList(action)).stream().allMatch(b -> b);
    }

    protected List<Boolean> authorizeActions(String principal, List<Action> actions) {
        log.info("Authorizing actions {} with principal {}", actions, principal);
        return restAuthorizer
                .authorize(kafkaPrincipalFor(principal), null, actions)
                .stream()
                .map(AuthorizeResult.ALLOWED::equals)
                .collect(Collectors.toList());
    }

    /**
     * Wraps a bare name in the "User" principal type, so "sr-client" becomes User:sr-client.
     */
    public static KafkaPrincipal kafkaPrincipalFor(String user) {
        return new KafkaPrincipal("User", user);
    }
}
