#!/usr/bin/env bash
# Makes R.java for the app and for every library whose code reads its own R, from one run of Debian's aapt over
# the app's resources (src/main/res, first: it wins) and the libraries' (made aapt1-readable by aapt1-compat.py),
# writes the resource table Robolectric loads (target/resources.ap_) and Robolectric's test_config.properties.
# Usage: aapt-res.sh ROOT TARGET AAR_DIR
set -euo pipefail
root=$1 target=$2 aars=$3
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
mapfile -t libres < <(python3 "$root/tools/aapt1-compat.py" "$fw" "$target/aar-res" "$aars"/*/)
packages=app
for dir in "$aars"/*/; do
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
args=(-S "$root/src/main/res")
for r in "${libres[@]}"; do args+=(-S "$r"); done
rm -rf "$target/generated-sources/r" "$target/resources.ap_" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" $([ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") \
  -I "$fw" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages" > "$target/aapt.log" 2>&1 || { cat "$target/aapt.log" >&2; echo "aapt failed" >&2; exit 1; }
grep -v "has no default translation" "$target/aapt.log" || true
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.ixretec.ixretec
PROPS
