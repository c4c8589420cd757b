package app.bridge

class SdkVersionInfo {
    /**
     * Same literal as SdkVersion.value, so change both together.
     */
    val value = "5.0.3"
}
