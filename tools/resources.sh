#!/usr/bin/env bash
# The Android part of the build, run by Maven before compiling: puts the classes of the unpacked
# AndroidX/Material AARs beside the app's own, makes R for the app and each library and the
# resource apk with Debian's aapt, and tells Robolectric where that apk, the assets and the
# manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
target=$top/target
gen=$target/generated-sources/r
tools=$target/test-classes/com/android/tools
mkdir -p "$target/classes" "$gen" "$tools"

res=(-S "$top/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}/
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
    done
    if [ -d "${dir}res" ]; then
        # this aapt reads an id in values only in its long form
        sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' "${dir}"res/values/values.xml 2>/dev/null || true
        res+=(-S "${dir}res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf "$target/classes/META-INF"

aapt package -f -m --auto-add-overlay -J "$gen" -M "$top/src/main/AndroidManifest.xml" \
    -A "$top/src/main/assets" "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$tools/test_config.properties" <<CONFIG
android_resource_apk=$target/resources.ap_
android_merged_assets=$top/src/main/assets
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.miderel.missalfornigeria
CONFIG
