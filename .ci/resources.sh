#!/bin/bash
# Links the app's resources with the AARs' resources through Debian's aapt: writes R for
# com.tb.cx and for each AAR package, the resource package that Robolectric loads, and puts
# the AARs' classes on the class path (target/classes). Run by Maven in generate-sources.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
out="$target/aar-unpacked"
gen="$target/generated-sources/r"
mkdir -p "$out" "$gen" "$target/classes" "$target/aar-classes" "$target/robolectric/com/android/tools"
stamp="$target/aar-unpacked/.done"
if [ ! -f "$stamp" ]; then
  for aar in "$aars"/*.aar; do
    name="$(basename "$aar" .aar)"
    rm -rf "$out/$name"; mkdir -p "$out/$name"
    (cd "$out/$name" && unzip -q -o "$aar")
    if [ -f "$out/$name/classes.jar" ]; then
      (cd "$target/aar-classes" && unzip -q -o "$out/$name/classes.jar" && rm -rf META-INF)
    fi
  done
  touch "$stamp"
fi
cp -r "$target/aar-classes/." "$target/classes/"
args=() pkgs=()
for dir in "$out"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$base/src/main/assets"
extra="$(IFS=:; echo "${pkgs[*]}")"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.tb.cx
PROPS
