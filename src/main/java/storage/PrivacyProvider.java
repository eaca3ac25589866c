package storage;

/**
 * The host's privacy settings that reporting honours; given to SubInitManager.init.
 */
public interface PrivacyProvider {
}
