/*
 * An empty class with no fields or methods, extended by ClientProxy.
 */
package fenvilix.core;

public class CommonProxy {
}
