package common.callback;

/**
 * Told by r.r1 once the permissions it was asked for are granted.
 */
public interface PermissionCallback {
    void onPermissionResult(boolean result);
}
