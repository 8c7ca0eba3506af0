// Stand-in for the schema registry's config: the settings it is made with.
package io.confluent.kafka.schemaregistry.rest;

import java.util.Map;

import org.apache.kafka.common.config.AbstractConfig;
import org.apache.kafka.common.config.ConfigDef;

public class SchemaRegistryConfig extends AbstractConfig {
    public SchemaRegistryConfig(Map<?, ?> props) {
        // The empty ConfigDef means no key is defined, checked or given a default, unlike the real
        // class; settings are reached only through originals().
        super(new ConfigDef(), props);
    }
}
