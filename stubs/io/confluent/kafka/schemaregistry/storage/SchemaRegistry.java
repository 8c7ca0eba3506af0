// Stand-in for the schema registry that loads the authorizer: only its config.
package io.confluent.kafka.schemaregistry.storage;

import io.confluent.kafka.schemaregistry.rest.SchemaRegistryConfig;

public interface SchemaRegistry {
    /**
     * Unlike the real interface, this is the only method, so a lambda can implement it.
     */
    SchemaRegistryConfig config();
}
