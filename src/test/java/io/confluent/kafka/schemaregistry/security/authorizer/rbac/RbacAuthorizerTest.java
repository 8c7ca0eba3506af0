/*
 * Before each test a fresh authorizer is configured with two grants for bob, and each test checks
 * that a call is allowed only when its operation, resource and scope match a grant exactly, for
 * both single and bulk calls.
 */
package io.confluent.kafka.schemaregistry.security.authorizer.rbac;

import static io.confluent.kafka.schemaregistry.security.authorizer.SchemaRegistryResourceOperation.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.confluent.kafka.schemaregistry.rest.SchemaRegistryConfig;
import io.confluent.kafka.schemaregistry.security.authorizer.AuthorizeRequest;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class RbacAuthorizerTest {
    private final RbacAuthorizer authorizer = new RbacAuthorizer();

    @Before
    public void configure() throws Exception {
        // Each grant is a principal followed by an operation, a resource, the word in and a scope;
        // the group id and both grant scopes are sr.
        SchemaRegistryConfig config = new SchemaRegistryConfig(Map.of("schema.registry.group.id", "sr",
                "rbac.grants", "User:bob SUBJECT_WRITE Subject:orders in sr,User:bob GLOBAL_WRITE Cluster in sr"));
        authorizer.configure(config, () -> config);
    }

    @Test
    public void globalOperationNeedsItsGrant() {
        // Denied because bob holds GLOBAL_WRITE on Cluster but not GLOBAL_READ.
        assertFalse(authorizer.authorizeGlobalOperation("bob", GLOBAL_READ, null));
        assertTrue(authorizer.authorizeGlobalOperation("bob", GLOBAL_WRITE, null));
    }

    @Test
    public void subjectOperationNeedsItsGrant() {
        assertTrue(authorizer.authorizeSubjectOperation("bob", "orders", SUBJECT_WRITE, null));
        // The grant on orders does not cover any other subject.
        assertFalse(authorizer.authorizeSubjectOperation("bob", "payments", SUBJECT_WRITE, null));
    }

    @Test
    public void bulkAnswersEachRequestInOrder() {
        // The principal is a lambda that returns bob, and the results follow the request order:
        // GLOBAL_READ with a null subject is false, then SUBJECT_WRITE on orders is true.
        assertEquals(List.of(false, true), authorizer.bulkAuthorize(() -> "bob",
                List.of(new AuthorizeRequest(GLOBAL_READ, null),
                        new AuthorizeRequest(SUBJECT_WRITE, "orders"))));
    }
}
