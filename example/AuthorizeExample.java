// Plays the schema registry's part: loads the authorizer and asks it one question.
import io.confluent.kafka.schemaregistry.rest.SchemaRegistryConfig;
import io.confluent.kafka.schemaregistry.security.authorizer.SchemaRegistryResourceOperation;
import io.confluent.kafka.schemaregistry.security.authorizer.rbac.RbacAuthorizer;

public class AuthorizeExample {
    public static void main(String[] args) throws Exception {
        // Settings come from JVM system properties, so they are given as -D options.
        SchemaRegistryConfig config = new SchemaRegistryConfig(System.getProperties());
        RbacAuthorizer authorizer = new RbacAuthorizer();
        authorizer.configure(config, () -> config);
        // Arguments are user, operation, then an optional subject; valueOf throws unless args[1]
        // is exactly a constant name such as SUBJECT_WRITE.
        SchemaRegistryResourceOperation operation = SchemaRegistryResourceOperation.valueOf(args[1]);
        // Only a third argument selects the subject check.
        System.out.println(args.length > 2
                ? authorizer.authorizeSubjectOperation(args[0], args[2], operation, null)
                : authorizer.authorizeGlobalOperation(args[0], operation, null));
        authorizer.shutdown();
    }
}
