#!/usr/bin/env bash
# Compiles src/main/res with the unpacked AARs' resources into R classes and a resource package,
# and puts the AARs' classes into the class output folder. Called by the pom; $1 is the build folder.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/res-empty"
res=(-S "$root/src/main/res")
pkgs=com.zj.library
for f in "$out"/aar-files/*.aar; do
  aar="$out/aar/$(basename "$f" .aar)"
  [ -d "$aar" ] || { mkdir -p "$aar" && (cd "$aar" && unzip -qo "$f"); }
  [ -f "$aar/classes.jar" ] && (cd "$out/classes" && unzip -qo "$aar/classes.jar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$out/res-empty
android_resource_apk=$out/resources.ap_
android_custom_package=com.lannotor.prediction
CFG
