/*
 * Exposes the single DefaultsFactory instance as a constant named Companion.
 */
package unnamed;

public interface Defaults {

    DefaultsFactory Companion = DefaultsFactory.INSTANCE;
}
