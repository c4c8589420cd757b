package app.bridge

class SdkVersion {
    /**
     * Same literal as SdkVersionInfo.version, so change both together.
     */
    val version = "5.0.3"
}
