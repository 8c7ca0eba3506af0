/*
 * Builds an RBAC scope from the schema.registry.group.id entry of the registry's original
 * settings; a missing entry passes null to Scope.
 */
package io.confluent.kafka.schemaregistry.security;

import io.confluent.kafka.schemaregistry.storage.SchemaRegistry;
import io.confluent.security.authorizer.Scope;

public class SchemaRegistrySecurityResourceExtension {
    public static Scope determineScope(SchemaRegistry schemaRegistry) {
        return new Scope((String) schemaRegistry.config().originals().get("schema.registry.group.id"));
    }
}
