#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, makes R and the
# resources apk with aapt, and writes Robolectric's test_config.properties.
# Usage: android-resources.sh <project dir> <build dir>
set -euo pipefail
base=$1; build=$2
fw=/usr/share/android-framework-res/framework-res.apk
unpacked=$build/aar-unpacked
mkdir -p "$unpacked" "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r"

unpack() { # aar, classes dir
    local aar=$1 dir=$unpacked/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 refuses format= on redefined android: attributes (constraintlayout)
        [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -exec \
            sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

res_args=(); packages=()
for aar in "$build"/aar/*.aar; do
    unpack "$aar" "$build/classes"
    dir=$unpacked/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
for aar in "$build"/aar-test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$build/test-classes"
done
packages+=(com.fenlavel.dynamic com.tencent.qcloud.tim.uikit)
extra=$(IFS=:; echo "${packages[*]}")

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J "$build/generated-sources/r" -F "$build/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=lz.liulian.dc
PROPS
# the full compile class path, for checking single files with javac
echo "$(cat "$build/deps-classpath.txt"):$build/classes" > "$build/cp.txt"
