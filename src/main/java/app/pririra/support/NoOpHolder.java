/*
 * Empty class with only a public no-argument constructor. It holds no state.
 */
package app.pririra.support;

public class NoOpHolder {
    public NoOpHolder() {
    }
}
