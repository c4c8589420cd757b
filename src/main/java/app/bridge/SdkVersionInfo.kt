package app.bridge

class SdkVersionInfo {
    /**
     * Same literal as SdkVersion.version, so change both together.
     */
    val version = "5.0.3"
}
