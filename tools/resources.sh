#!/bin/bash
# Unpacks the AAR libraries that Maven copied to target/aars: their classes go to target/classes,
# their resources go, with the app's own, through Debian's aapt, which writes the R classes of the
# app and of every library, and the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/classes/com/android/tools
RES_ARGS=()
PKGS=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*' > /dev/null
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*' > /dev/null
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# the vendored picker view (com.fenbetec.picker) reads its ids from the app's own resources
PKGS+=(com.fenbetec.picker)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=$([ -d src/main/assets ] && echo src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" ${ASSETS:+-A "$ASSETS"} \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r ${EXTRA:+--extra-packages "$EXTRA"} \
    -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.prisatec.android
PROPS
# Stand-ins for the native libraries that IMSApplication loads (the C++ runtime and the xlog
# logger, not served): empty shared objects, so that System.loadLibrary finds them; the logging
# itself is done by the Java stand-in in stubs/java/com/tencent/mars/xlog.
mkdir -p $T/native
for lib in c++_shared marsxlog; do
    [ -f $T/native/lib$lib.so ] || gcc -shared -fPIC -o $T/native/lib$lib.so -x c /dev/null
done
