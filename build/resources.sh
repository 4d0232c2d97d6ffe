#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, compiles the app's
# resources with the AARs' ones through aapt into R and target/resources.ap_, and tells Robolectric
# where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar-x
unpack() { # aar, classes folder; once per clean build, so that builds running side by side agree
    local d=$t/aar-x/$(basename "$1" .aar)
    [ -f "$d/.done" ] && return 0
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2" && rm -rf "$2/META-INF"
    done
    touch "$d/.done"
}
first=() rest=() pkgs=()
for a in $t/aars/main/*.aar; do
    unpack "$a" $t/classes
    d=$t/aar-x/$(basename "$a" .aar)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
    case "$a" in
        */material-*) first=(-S "$d/res" "${first[@]}") ;;  # first -S wins: the app, material,
        */appcompat-1*) first+=(-S "$d/res") ;;             # appcompat, then the rest
        *) rest+=(-S "$d/res") ;;
    esac
done
for a in $t/aars/test/*.aar; do
    [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" $t/test-classes
done
# resources compiled again only when the app's ones changed
[ -f $t/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $t/resources.ap_)" ] ||
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${first[@]}" "${rest[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.zenmeren.app
PROPS
