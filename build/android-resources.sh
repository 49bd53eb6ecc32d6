#!/usr/bin/env bash
# Does for Maven what the Android build plugin would: puts the AARs' classes on Maven's class paths,
# compiles and links the resources with aapt2 (the R classes and target/resources.ap_ that
# Robolectric loads) and writes BuildConfig. Run by maven-antrun-plugin in `initialize`.
# Arguments: the app name and the version name.
set -euo pipefail
APPNAME=$1
VERSION=$2
T=target
# Stale app classes would make Hilt skip generating its component, so every build starts empty.
rm -rf $T/classes $T/test-classes $T/kapt-classes $T/generated-sources/kapt $T/generated-sources/kaptStubs \
  $T/generated-sources/r $T/aar $T/res
mkdir -p $T/classes $T/test-classes $T/aar $T/res $T/generated-sources/r/com/welrevia/stl

unpack() { # aar, folder for its classes
  local dir=$T/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

links=()
for aar in $T/aars/main/*.aar; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar)
  res=$T/aar/$name/res
  if [ -d "$res" ] && [ -n "$(ls -A "$res")" ]; then
    # Debian's aapt2 predates <macro>: expand @macro/ references and drop the definitions.
    if grep -rqs '<macro ' "$res"; then
      perl -0777 -i -e '
        my %m; my @files = @ARGV;
        for my $f (@files) { open my $h, "<", $f; local $/; my $t = <$h>;
          while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
        @ARGV = @files;
        while (<>) { s/^\s*<macro name=[^\n]*<\/macro>\s*\n//mg;
          1 while s/\@macro\/([\w.]+)/$m{$1}/g; print }' $(grep -rlE '<macro |@macro/' "$res")
    fi
    aapt2 compile --dir "$res" -o $T/res/$name.zip
    links+=(-R $T/res/$name.zip)
  fi
done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -o $T/resources.ap_ -I $T/android-all-resources.jar --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --output-text-symbols $T/R.txt "${links[@]}" -R $T/res/app.zip \
  --auto-add-overlay 2> >(grep -v 'chunk type' >&2)
# The generated javadoc is most of R.java's size.
perl -0777 -i -pe 's{/\*\*.*?\*/}{}gs' $T/generated-sources/r/com/welrevia/stl/R.java

# One small R class per library package, with the symbols of the library's R.txt and the values the
# app's link gave them.
perl -e '
  my %v; open my $h, "<", shift @ARGV; while (<$h>) { /^(\S+) (\S+) (\S+) (.*)$/ and $v{"$2 $3"} = [$1, $4] }
  my %pkg;
  for my $dir (@ARGV) {
    open my $m, "<", "$dir/AndroidManifest.xml" or next; local $/; my $x = <$m>;
    my ($p) = $x =~ /package="([^"]+)"/ or next;
    open my $r, "<", "$dir/R.txt" or next;
    for (split /\n/, <$r>) { /^\S+ (\S+) (\S+)/ and $v{"$1 $2"} and $pkg{$p}{$1}{$2} = 1 }
  }
  for my $p (keys %pkg) {
    (my $path = "target/generated-sources/r/$p") =~ s{\.}{/}g;
    system("mkdir", "-p", $path);
    open my $o, ">", "$path/R.java";
    print $o "package $p;\n\npublic final class R {\n";
    for my $type (sort keys %{$pkg{$p}}) {
      print $o "  public static final class $type {\n";
      for my $n (sort keys %{$pkg{$p}{$type}}) { my ($t, $val) = @{$v{"$type $n"}};
        print $o "    public static final $t $n = $val;\n" }
      print $o "  }\n";
    }
    print $o "}\n";
  }' $T/R.txt $T/aar/*

cat > $T/generated-sources/r/com/welrevia/stl/BuildConfig.java <<JAVA
package com.welrevia.stl;

public final class BuildConfig {
  public static final String APPNAME = "$APPNAME";
  public static final String VERSION_NAME = "$VERSION";
}
JAVA
