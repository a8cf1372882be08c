#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied into target/aars: their
# classes go to target/classes (test-only AARs to target/test-aar-classes), and their res/ folders are
# linked with the app's by Debian's aapt into the R classes and the resource apk Robolectric loads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")" && pwd)
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-aar-classes" "$gen"
res=() packages=()
for aar in "$target"/aars/main/*.aar "$target"/aars/test/*.aar; do
  kind=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar)
  [ "$kind" = test ] && [ -e "$target/aars/main/$name.aar" ] && continue
  dir=$target/aars/$kind/$name
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  out=$target/classes
  [ "$kind" = test ] && out=$target/test-aar-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out" && jar xf "$jar" && rm -rf META-INF)
  done
  if [ "$kind" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
# The checked-in com.zm.appforyuqing.Manifest stays the only class of that name.
rm -f "$gen/com/zm/appforyuqing/Manifest.java"
