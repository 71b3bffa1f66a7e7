#!/usr/bin/env bash
# Compiles src/main/res with the AARs' res/ (unpacked by build/aars.sh) through Debian's aapt into R.java for the app's
# package, each AAR package, and the two other packages whose R the code uses; writes the resource APK and
# Robolectric's test_config.properties.
set -euo pipefail
root=$(realpath "$1"); out=$(realpath -m "$2")
fw=/usr/share/android-framework-res/framework-res.apk
aars="$root/libs/target/aars"
args=(-S "$root/src/main/res")
if [ -d "$root/src/main/assets" ]; then args+=(-A "$root/src/main/assets"); fi
pk=(com.wanhua.lulu com.zycx.video)
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pk+=("$p")
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${args[@]}" -I "$fw" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.evratix.thinksnsplus
P
