/*
 * An empty subclass of CommonProxy that declares no fields or methods of its own.
 */
package fenvilix.core;

public class ClientProxy extends CommonProxy {
}
