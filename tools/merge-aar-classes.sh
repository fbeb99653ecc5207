#!/usr/bin/env bash
# Unzips every AAR that android-deps copied to target/aar-files: its classes.jar and libs/*.jar go into
# target/classes (the module's output, which the app gets on its class paths); its res/, R.txt and
# AndroidManifest.xml stay in target/aar/<name>/ for the app's aapt run. Kotlin module files are renamed per AAR
# so that two libraries' META-INF/*.kotlin_module never overwrite each other.
set -euo pipefail
target=$1
stamp=$target/aar/.merged
list=$(cd "$target/aar-files" && ls *.aar | sort)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ]; then exit 0; fi
rm -rf "$target/aar" && mkdir -p "$target/aar" "$target/classes"
for aar in $list; do
  name=${aar%.aar}
  dir=$target/aar/$name
  unzip -q -o "$target/aar-files/$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    tmp=$dir/.unpacked
    rm -rf "$tmp" && mkdir -p "$tmp"
    unzip -q -o "$jar" -d "$tmp"
    if [ -d "$tmp/META-INF" ]; then
      for km in "$tmp"/META-INF/*.kotlin_module; do
        [ -f "$km" ] && mv "$km" "$tmp/META-INF/${name}_$(basename "$jar" .jar)_$(basename "$km")"
      done
    fi
    cp -r "$tmp"/. "$target/classes/"
    rm -rf "$tmp"
  done
done
echo "$list" > "$stamp"
