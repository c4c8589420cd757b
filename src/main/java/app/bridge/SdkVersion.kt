package app.bridge

class SdkVersion {
    /**
     * Same literal as SdkVersionInfo.value, so change both together.
     */
    val value = "5.0.3"
}
