package unnamed;

/**
 * The single shared factory handed out as {@link Defaults#Companion}.
 */
public final class DefaultsFactory {

    public static final DefaultsFactory INSTANCE = new DefaultsFactory();

    /**
     * Private, so INSTANCE stays the only factory there is.
     */
    private DefaultsFactory() {
    }
}
